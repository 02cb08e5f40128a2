/*
 * Lays out a panel spanning 2% to 98% of Width and two labels inside that span, after setting
 * scale rate 0.3 and scaling every entry of anchorInfo. The setLeft and setWidth calls come after
 * scaleAll, so they set the final left and width of these views.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci05 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     // Each width is the right fraction of Width minus the left one, cast to int after
     // subtracting, so a pixel can drop. Width 333 gives left 6 and width 319, ending at 325
     // rather than 326.
     anchorInfo.get("pnlci05").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci05").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // The labels meet at 50% of Width. With Width 1000 they span 20..500 and 500..940.
     anchorInfo.get("lblci05a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci05a").vw.setWidth((int)((0.5d * Width) - 0.02d * Width));
     anchorInfo.get("lblci05b").vw.setLeft((int)((0.5d * Width)));
     anchorInfo.get("lblci05b").vw.setWidth((int)((0.94d * Width) - 0.5d * Width));
}
}
