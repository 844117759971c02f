/*
 * Builds its view once. After the base class inflates and binds, it parses the users argument with
 * Gson and shows each user in a plain text row of an adapter declared in place. It also wires the
 * back button to the view model's navigation controller. Later calls return the saved view.
 */
package com.renralin.mvvm.main.ticket.whoshared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renralin.R
import com.renralin.databinding.FragmentWhoSharedBinding
import com.renralin.extentions.show
import com.renralin.model.PrompterUser
import com.renralin.mvvm.main.base.BaseFragment

/**
 * Lists the users a ticket is shared with. The list arrives as a JSON string under "users".
 */
class WhoSharedFragment : BaseFragment<WhoSharedViewModel, FragmentWhoSharedBinding>() {

    override fun getViewModelClass(): Class<WhoSharedViewModel> = WhoSharedViewModel::class.java

    override fun getUI(): Int = R.layout.fragment_who_shared

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call must come first, because it sets up the viewModel and binding that the
        // next lines read. Without either of them, no view is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val vm = viewModel ?: return null
        val binding = binding ?: return null
        // The view is built once and reused, so the list and listeners are set up once.
        if (uiView != null) {
            return uiView
        }
        uiView = binding.root
        binding.viewModel = vm

        // A missing "users" argument gives an empty list.
        val users: List<PrompterUser> = arguments?.getString("users")?.let {
            // The TypeToken gives Gson the List<PrompterUser> element type, which type erasure
            // would otherwise lose.
            Gson().fromJson<List<PrompterUser>>(it, object : TypeToken<List<PrompterUser>>() {}.type)
        } ?: listOf()

        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        // The parsed list never changes afterwards, so this adapter has no update methods.
        binding.rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val text = TextView(parent.context).apply {
                    textSize = 16f
                    // 16 dp converted to pixels by screen density, for example 32 px at density
                    // 2.0.
                    val padding = (16 * resources.displayMetrics.density).toInt()
                    setPadding(padding, padding, padding, padding)
                }
                return object : RecyclerView.ViewHolder(text) {}
            }

            override fun getItemCount(): Int = users.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Each row shows the name, else the phone, else an empty string.
                val user = users[position]
                (holder.itemView as TextView).text = user.Name ?: user.Phone ?: ""
            }
        }

        binding.back.setOnClickListener {
            vm.navigationController.goBack()
        }
        // Whether the back button is shown follows the performance flag, with null treated as off.
        binding.back.show(vm.isPerformanceEnable())
        return uiView
    }
}
