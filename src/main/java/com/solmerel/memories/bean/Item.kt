/*
 * Holds one record's goods, creation time and user details, with thanks status kept as both a
 * plain flag and a binding observable.
 */
package com.solmerel.memories.bean

import androidx.databinding.ObservableField

import com.solmerel.memories.util.reformatDate

class Item {
    val createTime: String=""
    val goodsList: List<Goods> = mutableListOf()
    var thanksStatusObs: ObservableField<Boolean> = ObservableField( false)
    val id: Int=0
    val memorialId: Int=0
    var thanksStatus: Boolean = false
    val userId: Int=0
    var userRole: Int=0
    val userHead: String=""
    val userName: String=""
    val userNameNote: Any=""
    val userNum: String=""

    /**
     * Recomputed on every read from createTime, formatted as yyyy-MM-dd.
     */
    val time: String
        get() = reformatDate(createTime,"yyyy-MM-dd")

}
