/*
 * Shows a modal arithmetic check: a full-screen clickable background plus a panel that asks for
 * the sum of two random numbers, typed with on-screen digit buttons. show adds the views and calls
 * init to pose a question. addNum builds the answer one digit at a time. success and redX each
 * lock input for 350 ms, then either hide the panel or pose a new question. The __isShow and
 * __isClick flags are shared by every listener, so show and hide act once per display and taps
 * made during a pause are ignored.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ZfcmJiSuanView {
    private String TAG = "ZfcmJiSuanView";

	private boolean isTouchable = true;
	private boolean __isShow = false; //当前弹窗是否显示
	private FrameLayout.LayoutParams __layoutParams;  //父容器的布局属性
	private int __x;
	private int __y;
	private int __z;
	private int __width, __height;  //弹窗  宽， 高
	/**
	 * Every button listener checks this flag, and success and redX clear it for their 350 ms
	 * delay.
	 */
	private boolean __isClick = true;
	
	private static Activity _activity;
	private View view; //父容器
	private View splash_bg_view; //背景图片
	
	private TextView text;
	private TextView text2;
	private ImageView cha;
	
	private void success(){
		__isClick = false;
		// The delay is 7 * 50 = 350 ms. The Timer runs on a background thread, so the work is
		// posted through text2 to the UI thread before it touches any view.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run () {
				timer.cancel();
				text2.post(new Runnable() {
					@Override
					public void run() {
						hide();
						ADManager.ShowZfcmJiaZhang();
						__isClick = true;
					}
				});
			}
		}, 7 * 50);
	}
	public void addNum(int num){
		String z = String.valueOf(__z);
		
		// A 0 as the first digit is rejected at once, because __z never starts with 0.
		if("".equals(text2.getText().toString())){
			if("0".equals(String.valueOf(num))){
				redX();
				return;
			}
			text2.setText(String.valueOf(num));
		}
		else{
			String zz = text2.getText()+String.valueOf(num);
			Log.i("Zfcm",  "--"+zz+"-----"+z+"--");
			
			// The answer is judged only once it has as many digits as __z, which is always two.
			// Trace: for 23+41, z is 64. Tapping 6 shows 6, and tapping 4 then makes 64 and
			// succeeds; tapping 5 instead makes 65 and calls redX.
			if(zz.length() == z.length()){
				if(z.equals(zz)){
					text2.setText(zz);
					success();
				}
				else{
					redX();
				}
			}
			else{
				text2.setText(zz);
			}
		}
	}
	public void init(){
		Random r = new Random();
		// nextInt(69) gives 0..68, and %60 folds 60..68 onto 0..8, so __x is 10..69.
		__x = r.nextInt(69)%60+10;
		// nextInt(80 - x) gives 0..79-x, and %(71 - x) cuts that to 0..70-x, so __y is 10..80-x
		// and __z stays between 20 and 80. With x = 69, nextInt(11) % 2 is 0 or 1, so y is 10 or
		// 11 and z is 79 or 80.
		__y = r.nextInt(80 - __x)%(71 - __x)+10;
		__z = __x + __y;
		text.setText(__x+"+"+__y+"=");
		text2.setText("");
	}
	public void redX(){
		// Shows the mark and clears the entry. After 350 ms it hides the mark and poses a new
		// question.
		cha.setAlpha(1.0f);
		text2.setText("");
		
		__isClick = false;
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run () {
				timer.cancel();
				text2.post(new Runnable() {
					@Override
					public void run() {
						cha.setAlpha(0.0f);
						init();
						__isClick = true;
					}
				});
			}
		}, 7 * 50);
	}
	public void setActivity(Activity activity){
		_activity = activity;
	}
	
	public void show(){
		if(!__isShow){
			__isShow = true;
			showView();
			init();
		}
	}
	public void hide(){
		// This guard keeps a second hide from working on views that were already removed, whose
		// parent would be null.
		if(!__isShow) return;
		__isShow = false;
		
		// Both views were added with addContentView, so they are removed from the same parent as
		// view.
		ViewGroup vg = (ViewGroup)view.getParent();
		vg.removeView(view);
		vg.removeView(splash_bg_view);
	}
	public void showView(){
		Point point = new Point();
		_activity.getWindowManager().getDefaultDisplay().getSize(point);
		// The panel is wrap-content and centred. The background is added first, with match-parent,
		// so it sits underneath the panel; because it is clickable, it takes taps meant for the
		// content behind it.
		__layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		__layoutParams.gravity = Gravity.CENTER;
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		splash_bg_view = View.inflate(_activity, R.layout.zfcm_bg, null);
		_activity.addContentView(splash_bg_view, p);
		splash_bg_view.setVisibility(View.VISIBLE);
		splash_bg_view.setClickable(true);
		
		// Reads language from ADManager._zfcmjiazhang, so that object must exist before show is
		// called. Any value other than cn selects the other layout.
		if(ADManager._zfcmjiazhang.language.equals("cn")){
			view = View.inflate(_activity, R.layout.zfcm_panel_cn, null);
		}
		else{
			view = View.inflate(_activity, R.layout.zfcm_panel_en, null);
		}
		
		_activity.addContentView(view, __layoutParams);
		view.setVisibility(View.VISIBLE);
		view.setClickable(true);
		
		text = view.findViewById(R.id.zfcm_question);
		text2 = view.findViewById(R.id.zfcm_answer);
		cha = view.findViewById(R.id.zfcm_cha);
		
		// Reset here so that a panel shown after a locked state still accepts input.
		__isClick = true;
		
		
		view.findViewById(R.id.zfcm_close).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This button closes the check without an answer: it passes false to
				// SetZfcmJiSuan, hides the views, and then calls ChangeZfcmJiaZhang.
				if(__isClick) {
					ADManager.SetZfcmJiSuan(false);
					hide();
					ADManager.ChangeZfcmJiaZhang();
				}
			}
		});
		view.findViewById(R.id.zfcm_digit_0).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(0);
			}
		});
		view.findViewById(R.id.zfcm_digit_1).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(1);
			}
		});
		view.findViewById(R.id.zfcm_digit_2).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(2);
			}
		});
		view.findViewById(R.id.zfcm_digit_3).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(3);
			}
		});
		view.findViewById(R.id.zfcm_digit_4).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(4);
			}
		});
		view.findViewById(R.id.zfcm_digit_5).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(5);
			}
		});
		view.findViewById(R.id.zfcm_digit_6).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(6);
			}
		});
		view.findViewById(R.id.zfcm_digit_7).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(7);
			}
		});
		view.findViewById(R.id.zfcm_digit_8).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(8);
			}
		});
		view.findViewById(R.id.zfcm_digit_9).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					addNum(9);
			}
		});
		view.findViewById(R.id.zfcm_new).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This button poses a fresh question; the next listener only clears the typed
				// answer and keeps the current question.
				if(__isClick)
					init();
			}
		});
		view.findViewById(R.id.zfcm_clear).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(__isClick)
					text2.setText("");
			}
		});
		
	}
}
