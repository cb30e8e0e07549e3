/*
 * Builds a focusable popup from the given layout that fills its parent both ways and closes when
 * touched outside, shows it as a drop-down anchored to the view with id LocId, and returns it.
 */
package com.velvadex.zmhq.ui.popupwindow;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;

public class PopUpWindow {
	public static CustomPopupWindow getPopWindow(Activity context, int layoutId, int LocId){
		return new CustomPopupWindow
				.Builder(context)
				.setContentView(layoutId) //显示的布局
				.setwidth(LayoutParams.MATCH_PARENT)  //设置宽度
				.setheight(LayoutParams.MATCH_PARENT)  //设置高度
				.setFouse(true)  //是否获取焦点
				.setOutSideCancel(true)
				.builder()
				.showAsDropDown(context.findViewById(LocId)); //依赖的控件
	}
}
