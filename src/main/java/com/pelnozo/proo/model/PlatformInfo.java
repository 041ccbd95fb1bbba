/*
 * Mutable holder of eighteen string fields, all null until set. PlatformInfoXml builds one from
 * its preference store in getPlatformInfo and writes one back field by field in setPlatformInfo.
 * fastjson serializes it through these getters, so each getter's name sets its JSON key.
 */
package com.pelnozo.proo.model;

public class PlatformInfo
{
	private String pid;
	private String imsi; //imsi
	/**
	 * PlatformInfoXml stores this under the key "width" and h under "height", both kept as text
	 * rather than numbers.
	 */
	private String w; //屏幕宽
	private String h;  //屏幕高
	private String version;
	private String phonetype;   //手机类型
	private String fid;
	/**
	 * PlatformInfoXml stores this under the key "productId".
	 */
	private String product; // 产品id
	private String netType;
	private String mobileIP;
	/**
	 * PlatformInfoXml stores this under the key "releaseTime".
	 */
	private String release;
	private String platform;
	private String systemVersion; //系统版本号
	/**
	 * getPlatformInfo fills this from the stored "packname" value or, when that is absent, the
	 * app's own package name; setPlatformInfo does not write it back.
	 */
	private String packageName;
	/**
	 * getPlatformInfo sets this to "0" whatever the store holds.
	 */
	private String operator;
	private String language; //语言
	private String country; //国家
	/**
	 * getPlatformInfo does not fill this, so objects built there keep it null.
	 */
	private String idfa; //广告标识符

	public String getCountry() {
		return country;
	}

	public String getFid() {
		return fid;
	}

	public String getH() {
		return h;
	}

	public String getIdfa() {
		return idfa;
	}

	public String getImsi() {
		return imsi;
	}

	public String getLanguage() {
		return language;
	}

	public String getMobileIP() {
		return mobileIP;
	}

	public String getNetType() {
		return netType;
	}

	public String getOperator() {
		return operator;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPhonetype() {
		return phonetype;
	}

	public String getPid() {
		return pid;
	}

	public String getPlatform() {
		return platform;
	}

	public String getProduct() {
		return product;
	}

	public String getRelease() {
		return release;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public String getVersion() {
		return version;
	}

	public String getW() {
		return w;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setH(String h) {
		this.h = h;
	}

	public void setIdfa(String idfa) {
		this.idfa = idfa;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setMobileIP(String mobileIP) {
		this.mobileIP = mobileIP;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPhonetype(String phonetype) {
		this.phonetype = phonetype;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setW(String w) {
		this.w = w;
	}

	@Override
	public String toString() {
		// Prints fifteen of the fields; packageName, operator and idfa are left out, so log lines
		// built from this show none of them.
		return "PlatformInfo{" + "pid='" + pid + '\'' + ", imsi='" + imsi + '\'' + ", w='" + w + '\'' + ", h='" + h + '\'' + ", version='" + version + '\'' + ", phonetype='" + phonetype + '\'' + ", fid='" + fid + '\'' + ", product='" + product + '\'' + ", netType='" + netType + '\'' + ", mobileIP='" + mobileIP + '\'' + ", release='" + release + '\'' + ", platform='" + platform + '\'' + ", systemVersion='" + systemVersion + '\'' + ", language='" + language + '\'' + ", country='" + country + '\'' + '}';
	}
}
