// Stand-in for the Qonversion SDK (not served here): an entitlement; isActive() is read both as a call and, from Kotlin, as the property isActive.
package com.qonversion.android.sdk.dto.entitlements;

import androidx.annotation.NonNull;

import java.util.Date;

public final class QEntitlement {
    private final Date startedDate;
    private final boolean active;

    public QEntitlement(@NonNull Date startedDate, boolean active) {
        this.startedDate = startedDate;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    @NonNull
    public Date getStartedDate() {
        return startedDate;
    }
}
