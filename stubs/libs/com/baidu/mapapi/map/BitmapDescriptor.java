// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker's icon (the stand-in map draws every marker as a dot).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
