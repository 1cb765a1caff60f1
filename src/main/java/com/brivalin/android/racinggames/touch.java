/*
 * Plain holder for one touch event's action, coordinates and pointer id.
 */
package com.brivalin.android.racinggames;

class touch {
    int id;
    int x;
    int y;
    int act;

    public touch(int _act, int _x, int _y, int _id) {
        this.act = _act;
        this.x = _x;
        this.y = _y;
        this.id = _id;
    }
}
