// Stand-in for PickImage (com.vansuita.pickimage): the settings of one pick.
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

public class PickSetup {
    public String title = "";
    public int titleColor;
    public boolean flip;
    public EPickType[] pickTypes = EPickType.values();
    public boolean systemDialog;

    public PickSetup setTitle(String title) { this.title = title; return this; }

    public PickSetup setTitleColor(int titleColor) { this.titleColor = titleColor; return this; }

    public PickSetup setFlip(boolean flip) { this.flip = flip; return this; }

    public PickSetup setPickTypes(EPickType... pickTypes) { this.pickTypes = pickTypes; return this; }

    public PickSetup setSystemDialog(boolean systemDialog) { this.systemDialog = systemDialog; return this; }
}
