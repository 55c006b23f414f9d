package com.ixvimex.robot.household.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Volley request queue of one user of the network; clear() cancels all its requests.
 */
public class VolleyRequestQueue {
  private final RequestQueue requestQueue;

  public VolleyRequestQueue(Context context) {
    requestQueue = Volley.newRequestQueue(context.getApplicationContext());
  }

  public void clear() {
    requestQueue.cancelAll(new RequestQueue.RequestFilter() {
      @Override
      public boolean apply(Request<?> request) {
        return true;
      }
    });
  }
}
