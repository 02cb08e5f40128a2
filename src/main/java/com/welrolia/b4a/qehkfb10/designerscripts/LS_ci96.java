/*
 * Auto-scales every view, then places a full-width panel and seven labels in three groups that
 * each tile 2% to 98% of width: a-b split at 50%, c-d at 47%, and e-g at 30% and 70%.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci96 {

	public LS_ci96() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci96").vw.setLeft((int)(width * 0.000d));
		props.get("pnlci96").vw.setWidth((int)((width) - (width * 0.000d)));
		props.get("lblci96a").vw.setLeft((int)(width * 0.020d));
		props.get("lblci96a").vw.setWidth((int)((width * 0.500d) - (width * 0.020d)));
		props.get("lblci96b").vw.setLeft((int)(width * 0.500d));
		props.get("lblci96b").vw.setWidth((int)((width * 0.980d) - (width * 0.500d)));
		props.get("lblci96c").vw.setLeft((int)(width * 0.020d));
		// Label c ends at 47% rather than 50%, so with width 1000 c is 450 wide and d is 510,
		// against 480 each for a and b.
		props.get("lblci96c").vw.setWidth((int)((width * 0.470d) - (width * 0.020d)));
		props.get("lblci96d").vw.setLeft((int)(width * 0.470d));
		props.get("lblci96d").vw.setWidth((int)((width * 0.980d) - (width * 0.470d)));
		props.get("lblci96e").vw.setLeft((int)(width * 0.020d));
		props.get("lblci96e").vw.setWidth((int)((width * 0.300d) - (width * 0.020d)));
		props.get("lblci96f").vw.setLeft((int)(width * 0.300d));
		// With width 1000, the third group spans 20-300, 300-700 and 700-980.
		props.get("lblci96f").vw.setWidth((int)((width * 0.700d) - (width * 0.300d)));
		props.get("lblci96g").vw.setLeft((int)(width * 0.700d));
		props.get("lblci96g").vw.setWidth((int)((width * 0.980d) - (width * 0.700d)));

	}

}
