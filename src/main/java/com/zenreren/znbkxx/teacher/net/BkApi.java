/*
 * Lazily builds one Retrofit BkApiService and keeps it in a static volatile field shared by every
 * caller, using double-checked locking.
 */
package com.zenreren.znbkxx.teacher.net;

class BkApi {

  private static volatile BkApiService apiService;

  private BkApi(String baseUrl) {
    apiService = BkHttpManager.getRetrofit(baseUrl).create(BkApiService.class);
  }

  static BkApiService getApiService(String baseUrl) {
    if (apiService == null) {
      synchronized (BkApi.class) {
        if (apiService == null) {
          // The constructor sets the static field as a side effect. Once that field is set, the
          // baseUrl passed to later calls is ignored.
          new BkApi(baseUrl);
        }
      }
    }
    return apiService;
  }


}
