/*
 * Callback for a tap on a list row, giving the tapped view, the row's position and the item bound
 * to it.
 */
package com.ixvimex.robot.household.v2;

import android.view.View;

public interface OnItemClickListener<T> {
  void onItemClick(View view, int position, T data);
}
