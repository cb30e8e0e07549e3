// Stand-in for the AlertView library's item listener: called with the AlertView and the tapped
// button's position (-1 for cancel, 0.. for the destructive then the other buttons).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
