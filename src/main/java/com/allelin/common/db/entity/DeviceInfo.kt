/*
 * A Room table meant to hold one row. The row is keyed by the constant ID and carries a random
 * UUID fingerprint.
 */
package com.allelin.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "deviceInfo")
class DeviceInfo {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id = ID
    @ColumnInfo(name = "deviceFingerprint")
    var deviceFingerprint = UUID.randomUUID().toString()

    constructor() {}
    constructor(id: String, deviceFingerprint: String) {
        this.id = id
        this.deviceFingerprint = deviceFingerprint
    }

    companion object {
        const val ID = "DeviceInfo"
    }
}
