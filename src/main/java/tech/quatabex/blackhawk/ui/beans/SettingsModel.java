/*
 * Copies five display and device flags out of the Settings store into public fields that a
 * settings screen edits, and save writes all five back into the store.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.content.Context;

import tech.quatabex.blackhawk.utils.Settings;

/**
 *@Description: 设置的数据模型
 */
public class SettingsModel {


	//语音提醒
	public boolean voiceReminder = false;

	//文字提醒
	public boolean textReminder = true;

	//设备电量提醒
	public boolean deviceBatteryReminder = false;

	//自动连接
	public boolean autoConnect = false;

	//单位
	public boolean units = false;


	/**
	 * Keeps the field defaults: text reminder on, the other four flags off.
	 */
	public SettingsModel() {

	}

	public SettingsModel(Settings settings) {
		this.voiceReminder = settings.getVoiceReminder();
		this.textReminder = settings.getTextReminder();
		this.deviceBatteryReminder = settings.getDeviceBatteryReminder();
		this.autoConnect = settings.getAutoConnectReminder();
		this.units = settings.getUnits();
	}


	/**
	 * Writes to the store returned by Settings.getInstance for this context, not to the object
	 * given to the constructor.
	 */
	public void save(Context context) {
		Settings settings = Settings.getInstance(context);
		settings.setVoiceReminder(voiceReminder);
		settings.setTextReminder(textReminder);
		settings.setDeviceBatteryReminder(deviceBatteryReminder);
		settings.setAutoConnectReminder(autoConnect);
		settings.setUntis(units);
	}
}
