/*
 * Integer message codes for the TTS main handler: printing text, init success and failure, and UI
 * selection changes.
 */
package tech.quatabex.blackhawk.tts.baidutts.control;

public interface MainHandlerConstant {
    // 代表打印文字
    int PRINT = 0;
    // 代表初始化成功
    int INIT_SUCCESS = 2;
    // 初始化失败
    int INIT_ERROR = 3;

    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;

    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
}
