/*
 * Shows a title-less screen that touches outside cannot dismiss, and finishes it on the main
 * thread 500 ms after creation. Until then the back key is swallowed with no effect. A layout
 * inflation failure is only logged, so the timer still runs.
 */
package com.telsanor.basemuln.activityn;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;

import com.mylib.ad.mul.lib.R;

public class ShowadActivity extends Activity {
	
	/**
	 * Set to true only by the delayed task in close, and it gates whether the back key finishes
	 * the screen.
	 */
	public boolean m_isclose=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView because window features cannot be added once content is
		// set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置无标题 
		try{
			setContentView(R.layout.emactivity_showad);
		}catch(Throwable e){
			e.printStackTrace();
		}
		
		this.setFinishOnTouchOutside(false);
		
		this.close();
	}
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			if(m_isclose){
				finish();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0){
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
	public void close(){
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
			
			@Override
			public void run() {
				m_isclose=true;
				try {
					ShowadActivity.this.finish();
				} catch (Throwable e) {
				}
			}
		}, 500);
		

	}

}
