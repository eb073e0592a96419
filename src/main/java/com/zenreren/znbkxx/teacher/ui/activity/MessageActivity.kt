package com.zenreren.znbkxx.teacher.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.MessageAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityMessageBinding
import com.zenreren.znbkxx.teacher.model.data.HastenCallBean
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel

class MessageActivity : BaseVMActivity<UserInfoViewModel, ActivityMessageBinding>(),
        BaseQuickAdapter.OnItemClickListener {
    override fun providerVMClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_message
    }

    private val list = arrayListOf<HastenCallBean>()
    private lateinit var adapter: MessageAdapter
    override fun initView() {
        binding.ivBack.setOnClickListener {
            setResult(200)
            finish()
        }
        adapter = MessageAdapter(list)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null)
        emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.aibk_icon_no_message)
        adapter.setEmptyView(emptyView)
        adapter.onItemClickListener = this
        val itemDecoration = SpacesItemDecoration(hashMapOf(SpacesItemDecoration.TOP_SPACE to DensityUtils.dp2px(this, 10f)))
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvMessage.addItemDecoration(itemDecoration)
        binding.rvMessage.layoutManager = linearLayoutManager
        binding.rvMessage.adapter = adapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        viewModel.readRandomEvalMessage(list[position].paperID, list[position].setID)
        AibkQuesMarkActivity.launch(this, list[position].setID, "", list[position].paperID, list[position].paperName, false, true)
    }

    override fun onResume() {
        super.onResume()
        loadingDialog.show()
        viewModel.getRandomEvalMessage()
    }

    override fun startObserve() {
        viewModel.messageList.observe(this){
            loadingDialog.dismiss()
            Ext.MESSAGE_NUM =0
            it.forEach{
                if (!it.isRead){
                    Ext.MESSAGE_NUM++
                }
            }
            list.clear()
            if (it.size==0){
                binding.tvHint.visibility=View.VISIBLE
                adapter.notifyDataSetChanged()
            }else{
                binding.tvHint.visibility=View.INVISIBLE
                list.addAll(it)
                adapter.setNewData(list)
            }
        }
        viewModel.mErrorMsg.observe(this){
            MyToast.showToast(it)
            loadingDialog.dismiss()

        }
    }
}
