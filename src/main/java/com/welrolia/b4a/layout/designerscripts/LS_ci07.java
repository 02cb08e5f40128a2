/*
 * Scales every anchorInfo entry at rate 0.3. It then sets the panel to 2% to 98% of Width and
 * three labels in a row whose edges fall at 0, 32%, 64% and 100% of Width.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci07 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci07").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci07").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // The first label starts at 0 and the last ends at the full Width, past the panel's 2% to 98%
     // range. With Width 1000 the widths are 320, 320 and 360.
     anchorInfo.get("lblci07a").vw.setLeft(0);
     anchorInfo.get("lblci07a").vw.setWidth((int)((0.32d * Width) - 0.0d));
     anchorInfo.get("lblci07b").vw.setLeft((int)((0.32d * Width)));
     anchorInfo.get("lblci07b").vw.setWidth((int)((0.64d * Width) - 0.32d * Width));
     anchorInfo.get("lblci07c").vw.setLeft((int)((0.64d * Width)));
     anchorInfo.get("lblci07c").vw.setWidth((int)((1d * Width) - 0.64d * Width));
}
}
