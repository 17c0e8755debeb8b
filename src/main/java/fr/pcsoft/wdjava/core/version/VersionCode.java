package fr.pcsoft.wdjava.core.version;

/**
 * Versions d'Android et leur niveau d'API.
 */
public enum VersionCode
{
	ICE_CREAM_SANDWICH(14),
	JELLY_BEAN(16),
	JELLY_BEAN_MR1(17),
	KIT_KAT(19);

	/**
	 * The Android API level, as reported by Build.VERSION.SDK_INT.
	 */
	public final int apiLevel;

	VersionCode(int apiLevel)
	{
		this.apiLevel = apiLevel;
	}
}
