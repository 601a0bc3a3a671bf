/*
 * Lazily creates a single Admgr on the first instance() call, built from
 * StarsMainActivity.activity, which creates and initializes the shared GDT ad object.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;

public class Admgr {

	static Activity activity;
	private static Admgr adMgr = null;
	public static GDT m_gdt;
	
	private Admgr(Activity act) {
		activity = act;
		
		m_gdt = new GDT();
		m_gdt.init(act);		
	
	}
	
	public static Admgr instance() {
		if (adMgr == null) {
			adMgr = new Admgr(StarsMainActivity.activity);
		}
		return adMgr;
	}	
}
