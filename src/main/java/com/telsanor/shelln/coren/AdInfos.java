/*
 * Plain data holder with public fields and no behaviour.
 */
package com.telsanor.shelln.coren;

/**
 * One ad placement registered through CoreMain.setAdInInfo.
 */
public class AdInfos {
	public String m_PosId;
	public String m_AdPTp;
	public String m_AdUTp;
	public String m_AdPara;
	public int sizeTp;
}
