/*
 * On each ACTION_TIMEZONE_CHANGED broadcast, compares the time zone stored in the settings
 * repository with Joda's current default zone ID, ignoring case. It flags a change and keeps the
 * previous zone when they differ.
 */
package com.teltezo.claimit.framework.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.App;

import java.util.Objects;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

public class TimeZoneListener extends BroadcastReceiver {

    @Inject
    ISettingsRepository repository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers itself, so injection must happen on every broadcast before
        // the repository is used.
        App.getAppComponent().inject(this);
        String action = intent.getAction();
        if (Objects.requireNonNull(action).equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED)) {
            String oldTimezone = repository.getTimeZone();
            String newTimezone = DateTimeZone.getDefault().getID();
            // Skipped when no zone is stored or a change is already flagged. For example, stored
            // London, then New York, then Tokyo keeps London as the old zone.
            if (!TextUtils.isEmpty(oldTimezone) && !repository.isTimezoneChange()) {
                boolean diffTimezone = !oldTimezone.equalsIgnoreCase(newTimezone);
                repository.setTimezoneChange(diffTimezone);
                if (diffTimezone)
                    repository.setOldTimeZone(oldTimezone);
            }
        }

    }
}
