package com.selrevik.video.bean.parcel

/**
 * Rows of the profile edit list; SPLIT is the gap between groups.
 */
enum class Type {
    SPLIT,
    ICON,
    NICK,
    SEX,
    BIRTH,
    SIGNATURE,
    REGION,
    CITY,
}
