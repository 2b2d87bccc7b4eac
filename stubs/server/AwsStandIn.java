/*
 * Stand-in for the two Amazon services of the English voice prompts, which can't be had here:
 * Cognito Identity (an identity and its temporary keys for the pool) and Polly (its voices, and the
 * speech of a presigned request, a short plain sound). The served AWS SDK calls them at their own
 * HTTPS host names; the test JVM resolves those to this machine (build/prepare-standin.sh) and
 * trusts this stand-in's certificate, whose key store the system property blackhawk.tls names.
 * Started by ServerStandIn on port 443; each phrase spoken is printed and kept in spoken.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class AwsStandIn {

    static final int PORT = 443;
    /**
     * Only these five voices, with no other fields; Polly lists many more.
     */
    static final String[][] VOICES = {
            {"Joanna", "Female", "en-US"}, {"Kendra", "Female", "en-US"}, {"Salli", "Female", "en-US"},
            {"Matthew", "Male", "en-US"}, {"Amy", "Female", "en-GB"}};

    final HttpsServer https;
    final List<String> spoken = new ArrayList<>();

    AwsStandIn(String host, String keyStore) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(host, PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
    }

    void stop() {
        https.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = new String(ServerStandIn.read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        String path = exchange.getRequestURI().getPath();
        System.out.println("Amazon stand-in: " + (target != null ? target : path));
        if ("AWSCognitoIdentityService.GetId".equals(target)) {
            JsonObject identity = new JsonObject();
            // Any IdentityPoolId is accepted without a check, unlike Cognito, which rejects
            // unknown pools.
            identity.addProperty("IdentityId", "us-east-1:" + UUID.randomUUID());
            json(exchange, identity);
        } else if ("AWSCognitoIdentityService.GetCredentialsForIdentity".equals(target)) {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIA" + Long.toHexString(System.nanoTime()).toUpperCase());
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            JsonObject answer = new JsonObject();
            answer.add("IdentityId", new JsonParser().parse(body).getAsJsonObject().get("IdentityId"));
            answer.add("Credentials", credentials);
            json(exchange, answer);
        } else if (path.equals("/v1/voices")) {
            JsonArray voices = new JsonArray();
            for (String[] voice : VOICES) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Id", voice[0]);
                entry.addProperty("Name", voice[0]);
                entry.addProperty("Gender", voice[1]);
                entry.addProperty("LanguageCode", voice[2]);
                voices.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("Voices", voices);
            json(exchange, answer);
        } else if (path.equals("/v1/speech")) {
            String text = parameter(exchange.getRequestURI().getRawQuery(), "Text");
            synchronized (spoken) {
                spoken.add(text);
            }
            System.out.println("Polly stand-in: speaks \"" + text + "\"");
            // OutputFormat and VoiceId are ignored and the answer is always WAV, unlike Polly,
            // which sends the requested mp3, ogg_vorbis or pcm and offers no WAV.
            ServerStandIn.send(exchange, 200, "audio/wav", sound(text.length()));
        } else {
            ServerStandIn.send(exchange, 400, "text/plain", ("unknown call " + target + " " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void json(HttpExchange exchange, JsonObject answer) throws IOException {
        ServerStandIn.send(exchange, 200, "application/x-amz-json-1.1", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String parameter(String query, String name) throws IOException {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }

    /** A plain tone as 8 kHz, 8-bit mono WAV, 60 ms a character. */
    static byte[] sound(int characters) {
        int samples = 480 * Math.max(1, characters);
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.write('R'); wav.write('I'); wav.write('F'); wav.write('F');
        int32(wav, 36 + samples);
        wav.write('W'); wav.write('A'); wav.write('V'); wav.write('E');
        wav.write('f'); wav.write('m'); wav.write('t'); wav.write(' ');
        int32(wav, 16);
        int16(wav, 1);
        int16(wav, 1);
        int32(wav, 8000);
        int32(wav, 8000);
        int16(wav, 1);
        int16(wav, 8);
        wav.write('d'); wav.write('a'); wav.write('t'); wav.write('a');
        int32(wav, samples);
        for (int i = 0; i < samples; i++) {
            wav.write(128 + (int) (40 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return wav.toByteArray();
    }

    static void int32(ByteArrayOutputStream out, int value) {
        int16(out, value & 0xffff);
        int16(out, value >>> 16);
    }

    static void int16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }
}
