/*
 * Stores app toggles as booleans in a private SharedPreferences file through one shared instance.
 * Each getter passes its own default to getParams, and each setter writes through setParams.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
  static final String FILE_NAME = "jd_sps_settings";

  final String VOICE_REMINDER = "voice_reminder";
  final String TEXT_REMINDER = "text_reminder";
  final String DEVICE_BATTERY_REMINDER = "device_battery_reminder";
  final String AUTO_CONNECT = "auto_connect";
  final String UNITS = "units";


  Context context;

  Settings(Context _context) {
    context = _context;
  }

  /**
   * Created on first use with the context passed then; later contexts are ignored.
   */
  static Settings settings;

  public static Settings getInstance(Context _context) {
    if (settings == null) {
      settings = new Settings(_context);
    }
    return settings;
  }

  SharedPreferences getSharedPreferences() {
    return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Returns defValue when the key has never been written.
   */
  boolean getParams(String key, boolean defValue) {
    return getSharedPreferences().getBoolean(key, defValue);
  }

  /**
   * apply() writes to disk in the background; the in-memory value is readable right away.
   */
  void setParams(String key, boolean value) {
    SharedPreferences.Editor editor = getSharedPreferences().edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  /**
   * Voice, text and auto-connect default to true; battery reminder and units default to false.
   */
  public boolean getVoiceReminder() {
    return getParams(VOICE_REMINDER, true);
  }

  public boolean getTextReminder() {
    return getParams(TEXT_REMINDER, true);
  }

  public boolean getDeviceBatteryReminder() {
    return getParams(DEVICE_BATTERY_REMINDER, false);
  }

  public boolean getAutoConnectReminder() {
    return getParams(AUTO_CONNECT, true);
  }

  public boolean getUnits() {
    return getParams(UNITS, false);
  }

  public void setVoiceReminder(boolean voiceReminder) {
    setParams(VOICE_REMINDER, voiceReminder);
  }

  public void setTextReminder(boolean textReminder) {
    setParams(TEXT_REMINDER, textReminder);
  }

  public void setDeviceBatteryReminder(boolean deviceBatteryReminder) {
    setParams(DEVICE_BATTERY_REMINDER, deviceBatteryReminder);
  }

  public void setAutoConnectReminder(boolean autoconnectReminder) {
    setParams(AUTO_CONNECT, autoconnectReminder);
  }

  public void setUntis(boolean units) {
    setParams(UNITS, units);
  }
}
