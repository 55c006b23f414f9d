/*
 * Fetches the baby profile as an RxJava Observable from the shared instance; the request is made
 * only on subscribe, and the UTF-8 JSON body is parsed into a ProfileBean with Gson before the
 * reader is closed and the connection dropped.
 */
package com.ixvimex.robot.household.api;

import com.google.gson.Gson;
import com.ixvimex.robot.household.utils.Config;
import com.ixvimex.robot.household.v2.profile.ProfileBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The family requests of the app's server. The system property "server.url" overrides the base URL
 * that Config gives.
 */
public class FamilyApiWrapper {
  private static final FamilyApiWrapper instance = new FamilyApiWrapper();

  public static FamilyApiWrapper getInstance() {
    return instance;
  }

  public Observable<ProfileBean> getBabyProfile() {
    return Observable.fromCallable(new Callable<ProfileBean>() {
      @Override
      public ProfileBean call() throws Exception {
        // The path is joined by plain concatenation, so the base URL needs a trailing slash; an
        // error status makes getInputStream throw, which subscribers receive as onError.
        URL url = new URL(System.getProperty("server.url", Config.getServerUrl()) + "family/babies");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
          return new Gson().fromJson(reader, ProfileBean.class);
        } finally {
          connection.disconnect();
        }
      }
    });
  }
}
