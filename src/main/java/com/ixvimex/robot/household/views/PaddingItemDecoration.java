/*
 * Spaces list items by giving every item except the first a leading gap: a top inset for vertical
 * lists, a left inset otherwise.
 */
package com.ixvimex.robot.household.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps padding (in dp) between the rows of a list of the given orientation.
 */
public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
  private final int orientation;
  private final int padding;

  public PaddingItemDecoration(Context context, int orientation, int padding) {
    this.orientation = orientation;
    // Converts dp to pixels once, e.g. 8 dp at density 2.0 becomes 16 px.
    this.padding = Math.round(padding * context.getResources().getDisplayMetrics().density);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Position 0 gets no offset, so the gap appears only between items, never before the first.
    if (parent.getChildAdapterPosition(view) == 0) {
      return;
    }
    if (orientation == RecyclerView.VERTICAL) {
      outRect.top = padding;
    } else {
      outRect.left = padding;
    }
  }
}
