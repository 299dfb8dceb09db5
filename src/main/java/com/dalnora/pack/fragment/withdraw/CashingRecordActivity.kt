/*
 * Shows the signed-in user's cash-withdrawal records in a vertical list, or an empty-state view
 * when there is nothing to show. onCreate inflates the binding, wires the back button and calls
 * loadData. loadData posts one request, and only when the response code is 1 does it parse the
 * records array into recordEntityList and then call initRecordList to attach the adapter. Not
 * being logged in, any other code, a parse exception or a request error all end with the
 * empty-state view visible.
 */
package com.dalnora.pack.fragment.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melneza.retrofithttp.RetrofitHttpManager
import com.melneza.retrofithttp.callback.SimpleCallBack
import com.melneza.retrofithttp.exception.ApiException
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.withdraw.adapter.RecordAdapter
import com.dalnora.pack.fragment.withdraw.entry.RecordEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallenia.yzmfxs.databinding.ActivityCashingRecordBinding
import org.json.JSONObject
import app.account.AccountManager

class CashingRecordActivity : AppBaseActivity() {

    /**
     * Assigned only inside the successful response handler, and reading it before then throws, so
     * initRecordList must not run earlier.
     */
    private lateinit var recordEntityList: List<RecordEntity>
    private lateinit var binding: ActivityCashingRecordBinding

    private fun initRecordList() {
        val recordAdapter = RecordAdapter(this, recordEntityList)
        val fansLinearLayoutManager = LinearLayoutManager(this)
        fansLinearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.reviewingCashingList.layoutManager = fansLinearLayoutManager
        binding.reviewingCashingList.adapter = recordAdapter
        // The empty-state view was hidden before parsing, and here it is shown again when the
        // parsed array held zero records.
        if (recordEntityList.isNotEmpty()) {
            binding.noCashingRecord.visibility = View.GONE
        } else {
            binding.noCashingRecord.visibility = View.VISIBLE
        }
    }

    private fun loadData() {
        // Returns before any request is made, so recordEntityList stays unassigned and the list
        // never gets an adapter.
        if (!AccountManager.getInstance().isUserLogin) {
            // 未登录显示没有记录
            binding.noCashingRecord.visibility = View.VISIBLE
            return
        }
        RetrofitHttpManager.post("https://api.example/behaviors/extract_cash_record")
                .execute(object : SimpleCallBack<String>() {

                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            val jsonObject = JSONObject(result)
                            val code = jsonObject.optInt("code")
                            if (code == 1) {
                                binding.noCashingRecord.visibility = View.GONE
                                // If the data object or the records array is missing, the
                                // following calls throw, and the catch below turns that into the
                                // empty-state view.
                                val data = jsonObject.optJSONObject("data")
                                val listType = object : TypeToken<List<RecordEntity>>() {}.type
                                recordEntityList = Gson().fromJson(data.optJSONArray("records").toString(), listType)
                                // Replaces the empty-state text only when the server sends a
                                // non-empty description; otherwise the layout's own text stays.
                                val tip = data.optString("catch_desc")
                                if (!TextUtils.isEmpty(tip)) {
                                    binding.noCashingRecordTv.text = tip
                                }
                                initRecordList()
                            } else {
                                //无提现记录
                                binding.noCashingRecord.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            //无提现记录
                            binding.noCashingRecord.visibility = View.VISIBLE
                        }
                    }

                    override fun onError(e: ApiException) {
                        //无提现记录
                        binding.noCashingRecord.visibility = View.VISIBLE
                    }

                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashingRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cashingRecordInclude.backIv.setOnClickListener { _ ->
            finish()
        }
        binding.cashingRecordInclude.backTv.text = "提现记录"
        loadData()
    }

    override fun getPageId(): String {
        return "p_cashing_record"
    }

    companion object {
        /**
         * Starts the screen from the given Context and passes no extras.
         */
        fun start(mContext: Context) {
            val intent = Intent(mContext, CashingRecordActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
