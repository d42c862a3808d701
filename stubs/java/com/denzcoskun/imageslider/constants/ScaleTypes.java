package com.denzcoskun.imageslider.constants;

// Stand-in for the imageslider library, written from this app's callers (DatabaseManager).

public enum ScaleTypes {
    FIT
}
