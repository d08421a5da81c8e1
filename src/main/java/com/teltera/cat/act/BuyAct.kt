/*
 * Shows the buy screen bound to a new BuyVM, whose actionAct callback hands it this activity and
 * whose back callback finishes it, as a successful payment does in BuyTest.
 */
package com.teltera.cat.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.vitas.coin.R
import com.vitas.coin.databinding.ActivityBuyBinding
import com.teltera.cat.vm.BuyVM

class BuyAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityBuyBinding>(this, R.layout.activity_buy)
        binding.lifecycleOwner = this
        binding.vm = BuyVM().apply {
            actionAct = { this@BuyAct }
            back = { finish() }
        }
    }
}
