/*
 * Keeps a user's profile and login fields as string entries in a private SharedPreferences file
 * named "userpreferences", or "userpreferences_<tag>" when a tag is given. String fields are read
 * and written directly under lowercase keys. Age, latitude and longitude go through the
 * Converter.Factory instead: setters turn the value into a string with fromType, and getters turn
 * the stored string back with toType. Every setter commits on its own, and clear() wipes the whole
 * file. The factory is needed only by those three numeric fields, so a null factory still leaves
 * every string accessor usable.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;

public class UserPreferences__Treasure implements UserPreferences {
	/**
	 * Opened once in the constructor and used by every accessor, so any two instances built with
	 * the same tag, or both without one, read and write the same entries.
	 */
	private SharedPreferences mPreferences;
	/**
	 * May be null; only the age, latitude and longitude accessors read it, and they throw
	 * NullPointerException when it is missing.
	 */
	private Converter.Factory mConverterFactory;

	

	public UserPreferences__Treasure(Context context, Converter.Factory converterFactory) {
		// MODE_PRIVATE limits the file to this app; this untagged file is separate from every
		// tagged one.
		mPreferences = context.getSharedPreferences("userpreferences", Context.MODE_PRIVATE);
		mConverterFactory = converterFactory;
	}

	public UserPreferences__Treasure(Context context, Converter.Factory converterFactory, String tag) {
		mConverterFactory = converterFactory;
		// The tag picks a separate file, e.g. tag "42" opens "userpreferences_42", so values saved
		// under one tag are invisible to instances built with another tag or without one.
		mPreferences = context.getSharedPreferences("userpreferences" + "_" + tag, Context.MODE_PRIVATE);
	}

	@Override
	public void clear() {
		// Removes every key in this instance's file, including account, password and userid, and
		// commit() writes to disk before returning, so the calling thread waits for the write.
		mPreferences.edit().clear().commit();
	}

	@Override
	public java.lang.String getAccount() {
		// A missing key yields "" rather than null, as in every String getter below, so callers
		// cannot tell a field that was never set from one set to "".
		return mPreferences.getString("account", "");
	}

	@Override
	public java.lang.Integer getAge() {
		if (mConverterFactory != null) {
			// The stored text is read with a null default, so an age that was never set hands null
			// to the converter, and the result then depends on the Integer converter the factory
			// supplies.
			return (java.lang.Integer)mConverterFactory.toType(java.lang.Integer.class).convert(mPreferences.getString("age", null));
		}
		// Reached on every read when the instance was built without a factory, even if an age
		// string is stored.
		throw new NullPointerException("You need set ConverterFactory Object. :D");
	}

	@Override
	public java.lang.String getAttitude_about_sex() {
		return mPreferences.getString("attitude_about_sex", "");
	}

	@Override
	public java.lang.String getCity() {
		return mPreferences.getString("city", "");
	}

	@Override
	public java.lang.String getCountry() {
		return mPreferences.getString("country", "");
	}

	@Override
	public java.lang.String getDater_characteristics() {
		return mPreferences.getString("dater_characteristics", "");
	}

	@Override
	public java.lang.String getDating_place() {
		return mPreferences.getString("dating_place", "");
	}

	@Override
	public java.lang.String getDating_time() {
		return mPreferences.getString("dating_time", "");
	}

	@Override
	public java.lang.String getEducation() {
		return mPreferences.getString("education", "");
	}

	@Override
	public java.lang.String getFrist_pay() {
		return mPreferences.getString("frist_pay", "");
	}

	@Override
	public java.lang.String getHeadImg() {
		// The key is the all-lowercase "headimg", not the method's camel case; a getter and its
		// setter must use the exact same key, as with userid, username, password, ismonthly and
		// lastmsgtime.
		return mPreferences.getString("headimg", "");
	}

	@Override
	public java.lang.String getHeight() {
		return mPreferences.getString("height", "");
	}

	@Override
	public java.lang.String getHobby() {
		return mPreferences.getString("hobby", "");
	}

	@Override
	public java.lang.String getIntroduction() {
		return mPreferences.getString("introduction", "");
	}

	@Override
	public java.lang.String getLast_sex_time() {
		return mPreferences.getString("last_sex_time", "");
	}

	@Override
	public java.lang.Double getLatitude() {
		if (mConverterFactory != null) {
			// Latitude and longitude are stored as two independent keys, so a value here may come
			// from a different setLatitude call than the value getLongitude returns.
			return (java.lang.Double)mConverterFactory.toType(java.lang.Double.class).convert(mPreferences.getString("latitude", null));
		}
		throw new NullPointerException("You need set ConverterFactory Object. :D");
	}

	@Override
	public java.lang.Double getLongitude() {
		if (mConverterFactory != null) {
			// Same conversion as latitude, read from the separate "longitude" key with a null
			// default when unset.
			return (java.lang.Double)mConverterFactory.toType(java.lang.Double.class).convert(mPreferences.getString("longitude", null));
		}
		throw new NullPointerException("You need set ConverterFactory Object. :D");
	}

	@Override
	public java.lang.String getMarital() {
		return mPreferences.getString("marital", "");
	}

	@Override
	public java.lang.String getNikename() {
		return mPreferences.getString("nikename", "");
	}

	@Override
	public java.lang.String getPassWord() {
		return mPreferences.getString("password", "");
	}

	@Override
	public java.lang.String getPersonal_characteristics() {
		return mPreferences.getString("personal_characteristics", "");
	}

	@Override
	public java.lang.String getProvince() {
		return mPreferences.getString("province", "");
	}

	@Override
	public java.lang.String getRG() {
		return mPreferences.getString("rg", "");
	}

	@Override
	public java.lang.String getRelationship_expect() {
		return mPreferences.getString("relationship_expect", "");
	}

	@Override
	public java.lang.String getResidence() {
		return mPreferences.getString("residence", "");
	}

	@Override
	public java.lang.String getSport() {
		return mPreferences.getString("sport", "");
	}

	@Override
	public java.lang.String getUserId() {
		return mPreferences.getString("userid", "");
	}

	@Override
	public java.lang.String getUserName() {
		return mPreferences.getString("username", "");
	}

	@Override
	public java.lang.String getVocation() {
		return mPreferences.getString("vocation", "");
	}

	@Override
	public java.lang.String getWhere_sex() {
		return mPreferences.getString("where_sex", "");
	}

	@Override
	public java.lang.String getisMonthly() {
		// Stored and returned as text, not as a boolean; any flag meaning is left to the callers
		// that write and compare it.
		return mPreferences.getString("ismonthly", "");
	}

	@Override
	public java.lang.String getlastMsgTime() {
		return mPreferences.getString("lastmsgtime", "");
	}

	@Override
	public java.lang.String getlogin() {
		return mPreferences.getString("login", "");
	}

	@Override
	public void setAccount(java.lang.String account) {
		// Each setter opens its own editor and commits alone, so updating several fields costs one
		// blocking disk write each and the updates are not applied as one group. Per Android's
		// SharedPreferences.Editor, putString with a null value removes the key, after which the
		// getter returns "".
		mPreferences.edit().putString("account", account).commit();
	}

	@Override
	public void setAge(java.lang.Integer age) {
		if (mConverterFactory != null) {
			// fromType turns the Integer into text before it is stored; the cast requires that
			// converter to return a String, otherwise a ClassCastException is thrown and nothing
			// is written.
			mPreferences.edit().putString("age", (java.lang.String)mConverterFactory.fromType(java.lang.Integer.class).convert(age)).commit();
		} else
			throw new NullPointerException("You need set ConverterFactory Object. :D");
	}

	@Override
	public void setAttitude_about_sex(java.lang.String attitude_about_sex) {
		mPreferences.edit().putString("attitude_about_sex", attitude_about_sex).commit();
	}

	@Override
	public void setCity(java.lang.String city) {
		mPreferences.edit().putString("city", city).commit();
	}

	@Override
	public void setCountry(java.lang.String country) {
		mPreferences.edit().putString("country", country).commit();
	}

	@Override
	public void setDater_characteristics(java.lang.String dater_characteristics) {
		mPreferences.edit().putString("dater_characteristics", dater_characteristics).commit();
	}

	@Override
	public void setDating_place(java.lang.String dating_place) {
		mPreferences.edit().putString("dating_place", dating_place).commit();
	}

	@Override
	public void setDating_time(java.lang.String dating_time) {
		mPreferences.edit().putString("dating_time", dating_time).commit();
	}

	@Override
	public void setEducation(java.lang.String education) {
		mPreferences.edit().putString("education", education).commit();
	}

	@Override
	public void setFrist_pay(java.lang.String frist_pay) {
		mPreferences.edit().putString("frist_pay", frist_pay).commit();
	}

	@Override
	public void setHeadImg(java.lang.String headimg) {
		mPreferences.edit().putString("headimg", headimg).commit();
	}

	@Override
	public void setHeight(java.lang.String height) {
		mPreferences.edit().putString("height", height).commit();
	}

	@Override
	public void setHobby(java.lang.String hobby) {
		mPreferences.edit().putString("hobby", hobby).commit();
	}

	@Override
	public void setIntroduction(java.lang.String introduction) {
		mPreferences.edit().putString("introduction", introduction).commit();
	}

	@Override
	public void setLast_sex_time(java.lang.String last_sex_time) {
		mPreferences.edit().putString("last_sex_time", last_sex_time).commit();
	}

	@Override
	public void setLatitude(java.lang.Double latitude) {
		if (mConverterFactory != null) {
			// Written alone and committed before setLongitude runs, so a reader in between sees
			// the new latitude paired with the old longitude.
			mPreferences.edit().putString("latitude", (java.lang.String)mConverterFactory.fromType(java.lang.Double.class).convert(latitude)).commit();
		} else
			throw new NullPointerException("You need set ConverterFactory Object. :D");
	}

	@Override
	public void setLongitude(java.lang.Double longitude) {
		if (mConverterFactory != null) {
			// Same conversion as setLatitude, written under the separate "longitude" key with its
			// own commit.
			mPreferences.edit().putString("longitude", (java.lang.String)mConverterFactory.fromType(java.lang.Double.class).convert(longitude)).commit();
		} else
			throw new NullPointerException("You need set ConverterFactory Object. :D");
	}

	@Override
	public void setMarital(java.lang.String marital) {
		mPreferences.edit().putString("marital", marital).commit();
	}

	@Override
	public void setNikename(java.lang.String nikename) {
		mPreferences.edit().putString("nikename", nikename).commit();
	}

	@Override
	public void setPassWord(java.lang.String password) {
		mPreferences.edit().putString("password", password).commit();
	}

	@Override
	public void setPersonal_characteristics(java.lang.String personal_characteristics) {
		mPreferences.edit().putString("personal_characteristics", personal_characteristics).commit();
	}

	@Override
	public void setProvince(java.lang.String province) {
		mPreferences.edit().putString("province", province).commit();
	}

	@Override
	public void setRG(java.lang.String rg) {
		mPreferences.edit().putString("rg", rg).commit();
	}

	@Override
	public void setRelationship_expect(java.lang.String relationship_expect) {
		mPreferences.edit().putString("relationship_expect", relationship_expect).commit();
	}

	@Override
	public void setResidence(java.lang.String residence) {
		mPreferences.edit().putString("residence", residence).commit();
	}

	@Override
	public void setSport(java.lang.String sport) {
		mPreferences.edit().putString("sport", sport).commit();
	}

	@Override
	public void setUserId(java.lang.String userid) {
		mPreferences.edit().putString("userid", userid).commit();
	}

	@Override
	public void setUserName(java.lang.String username) {
		mPreferences.edit().putString("username", username).commit();
	}

	@Override
	public void setVocation(java.lang.String vocation) {
		mPreferences.edit().putString("vocation", vocation).commit();
	}

	@Override
	public void setWhere_sex(java.lang.String where_sex) {
		mPreferences.edit().putString("where_sex", where_sex).commit();
	}

	@Override
	public void setisMonthly(java.lang.String ismonthly) {
		mPreferences.edit().putString("ismonthly", ismonthly).commit();
	}

	@Override
	public void setlastMsgTime(java.lang.String lastmsgtime) {
		mPreferences.edit().putString("lastmsgtime", lastmsgtime).commit();
	}

	@Override
	public void setlogin(java.lang.String login) {
		// Like every plain setter, this overwrites any earlier value under "login" and commits at
		// once.
		mPreferences.edit().putString("login", login).commit();
	}
}
