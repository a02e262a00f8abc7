/*
 * Callbacks the launch presenter uses for update dialogs, launch images, the countdown, errors and
 * completion.
 */
package com.renmetix.newsapp.launch;

public interface StartUpView {

  void forceUpdate(String title, String body);

  void promptUpdate(String title, String body);

  void setLaunchView(String url);

  void setCountDownText(String sec);

  void launchDone();

  void showGetBaseSettingError(int errCode);
}
