/*
 * Lays out an ad block across the full parent width. The outer panel and pnlads start at x 0 and
 * take the whole width, and both labels run from 2% to 98% of it. pnlads is then stretched
 * vertically to fill the gap between the bottom of lblciadsa and the bottom of pnlciads04.
 */
package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ciads02 {

	/**
	 * width and height are the parent's size in pixels, and scale converts dip to pixels. For
	 * width 1080 the labels get left (int)21.6 = 21 and width (int)(1058.4 - 21.6) = 1036, because
	 * each cast truncates.
	 */
	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		// This call comes before the setters, so the lefts and widths below replace its result,
		// while the tops and heights read later come from it.
		LayoutBuilder.scaleAll(views);


//BA.debugLine="pnlciads04.Left = 0"[ciads02/General script]
views.get("pnlciads04").vw.setLeft((int)(0d));
//BA.debugLine="pnlciads04.Width = 100%x - pnlciads04.Left"[ciads02/General script]
views.get("pnlciads04").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="pnlads.Left = 0"[ciads02/General script]
views.get("pnlads").vw.setLeft((int)(0d));
//BA.debugLine="pnlads.Width = pnlciads04.Width"[ciads02/General script]
views.get("pnlads").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="lblciadsa.Left = 2%x"[ciads02/General script]
views.get("lblciadsa").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="lblciadsa.Width = 98%x - lblciadsa.Left"[ciads02/General script]
views.get("lblciadsa").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
//BA.debugLine="lblciadsb.Left = 2%x"[ciads02/General script]
views.get("lblciadsb").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="lblciadsb.Width = 98%x - lblciadsb.Left"[ciads02/General script]
views.get("lblciadsb").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
//BA.debugLine="pnlads.Top = lblciadsa.Top + lblciadsa.Height"[ciads02/General script]
views.get("pnlads").vw.setTop((int)((views.get("lblciadsa").vw.getTop())+(views.get("lblciadsa").vw.getHeight())));
//BA.debugLine="pnlads.Height = pnlciads04.Top + pnlciads04.Height - (lblciadsa.Top + lblciadsa.Height)"[ciads02/General script]
views.get("pnlads").vw.setHeight((int)((views.get("pnlciads04").vw.getTop())+(views.get("pnlciads04").vw.getHeight())-((views.get("lblciadsa").vw.getTop())+(views.get("lblciadsa").vw.getHeight()))));
}
}
