/*
 * WorkManager worker that rebuilds a push message from its input data and posts the text
 * notification, asking for a retry until it succeeds or gives up, then posts the cover image.
 * doWork requires a non-empty token, non-empty payload_keys and payload_values arrays of equal
 * length zipped into a Bundle, and a positive received_at; if any of these is missing, the work
 * fails. The "Notification" entry is decoded into a DataNotification when possible, and the text
 * is posted through the messaging service companion. A negative id leads to retry or abandonment,
 * while a positive id with a nonblank image URL also posts the cover.
 */
package com.renmetix.newsapp.firebaseMessage;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.renmetix.newsapp.been.notification.DataNotification;

import java.util.UUID;

import unnamed.Continuation;
import unnamed.MessagingServiceCompanion;
import unnamed.NotificationJson;
import unnamed.ResultFailure;
import unnamed.StringUtils;
import unnamed.WorkData;
import unnamed.WorkFailure;
import unnamed.WorkRetry;
import unnamed.WorkSuccess;

/**
 * 文本通知 WorkManager worker — 重试发送文本通知；
 * 文本 post 成功后直接发送封面图 post。
 */
public final class NotificationPostWorker extends CoroutineWorker {

    public NotificationPostWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        WorkerParameters workerParams = this.mWorkerParams;
        UUID workId = workerParams.mId;
        int attemptCount = workerParams.mRunAttemptCount;

        WorkData inputData = workerParams.mInputData;
        String token = inputData.getString("token");
        if (token != null) {
            // An empty token is treated the same as a missing one.
            if (!(token.length() > 0)) {
                token = null;
            }
            if (token != null) {
                String[] payloadKeys = inputData.getStringArray("payload_keys");
                String[] payloadValues;
                Bundle payload = null;
                // Keys and values pair up by index, so arrays of unequal length or length zero
                // leave payload null and the work fails.
                if (payloadKeys != null && (payloadValues = inputData.getStringArray("payload_values")) != null
                        && payloadKeys.length == payloadValues.length && payloadKeys.length != 0) {
                    Bundle bundle = new Bundle();
                    int index = 0;
                    for (String key : payloadKeys) {
                        String value = payloadValues[index++];
                        bundle.putString(key, value);
                    }
                    payload = bundle;
                }
                if (payload == null) {
                    return new WorkFailure();
                }

                // An absent timestamp reads as 0 and fails here; the value also bounds the retry
                // window below.
                long receivedAt = inputData.getLong(0L, "received_at");
                if (receivedAt <= 0L) {
                    return new WorkFailure();
                }

                String json = payload.getString("Notification");
                DataNotification dataNotification = null;
                if (json != null) {
                    Object result;
                    try {
                        result = NotificationJson.decode(json);
                    } catch (Throwable t) {
                        result = new ResultFailure(t);
                    }
                    // A decode failure becomes null instead of failing the work, so the text post
                    // still runs from the raw payload alone.
                    dataNotification = (DataNotification) (result instanceof ResultFailure ? null : result);
                }

                // 尝试文本 post
                MessagingServiceCompanion hemc = MyFirebaseMessagingService.Companion;
                Context appContext = this.mAppContext;
                int notifId = hemc.postTextNotification(appContext, payload, dataNotification, token, receivedAt, true);

                if (notifId < 0) {
                    // 文本 post 仍失败 — 判断是否重试
                    long age = System.currentTimeMillis() - receivedAt;
                    // Retries while fewer than 5 attempts have run and the message is at most 4
                    // hours (14,400,000 ms) old; a fifth attempt, or an age of 4 h 1 min, gives
                    // up.
                    if (attemptCount < 5 && age <= 14_400_000L) {
                        Log.w("NotificationPostWorker", "Text notification deferred: workId=" + workId + ", attempt=" + attemptCount);
                        return new WorkRetry();
                    } else {
                        Log.w("NotificationPostWorker", "Text notification post abandoned after " + attemptCount + " attempts: workId=" + workId);
                        return new WorkFailure();
                    }
                } else if (notifId > 0 && dataNotification != null) {
                    // 文本成功 + 有封面 — fire-and-forget 封面图 post
                    String coverUrl = dataNotification.getImageUrl();
                    if (coverUrl != null) {
                        String pattern = !StringUtils.isBlank(coverUrl) ? coverUrl : null;
                        if (pattern != null) {
                            int priority = inputData.getInt(2, "priority");
                            MessagingServiceCompanion.postCoverImage(appContext, notifId, token, pattern, priority);
                        }
                    }
                }
                // Cover posting happens inline, and its outcome does not change this result.
                return new WorkSuccess();
            }
        }
        return new WorkFailure();
    }
}
