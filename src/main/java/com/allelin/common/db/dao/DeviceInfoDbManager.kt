/*
 * Reads the single DeviceInfo row and creates it when it is missing.
 */
package com.allelin.common.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.allelin.common.db.entity.DeviceInfo

@Dao
abstract class DeviceInfoDbManager : IBaseDao<DeviceInfo> {

    @Query("SELECT * FROM deviceInfo WHERE id = '${DeviceInfo.ID}'")
    abstract fun getDeviceInfo(): DeviceInfo?

    fun get(): DeviceInfo {
        var result = getDeviceInfo()
        // The first call inserts a fresh row with a new random fingerprint, so later calls return
        // that same row.
        if (result == null) {
            result = DeviceInfo()
            insert(result)
        }
        return result
    }
}
