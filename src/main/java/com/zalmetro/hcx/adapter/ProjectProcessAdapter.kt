/*
 * Renders ProjectStepBean items as a numbered timeline. Each number comes from the adapter
 * position, and the connector above the first row and below the last row is hidden, so the line
 * starts and ends with the list.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.project.ProjectStepBean

class ProjectProcessAdapter : BaseQuickAdapter<ProjectStepBean, BaseViewHolder>(R.layout.item_project_process
) {
    override fun convert(holder: BaseViewHolder, item: ProjectStepBean) {
        holder.setText(R.id.tv_process_title,item.title)
        holder.setText(R.id.tv_process_body,item.body)

        // Numbers below 10 get a leading zero: position 8 shows 09, position 9 shows 10.
        if (holder.position + 1 < 10) {
            holder.setText(R.id.tv_item_number, "0" + (holder.position + 1))
        } else {
            holder.setText(R.id.tv_item_number, "" + (holder.position + 1))
        }
        if (holder.position== 0){
            holder.getView<View>(R.id.view_item_heard).visibility= View.INVISIBLE;
        }else{
            holder.getView<View>(R.id.view_item_heard).visibility= View.VISIBLE;
        }

        // getDefItemCount counts only data items, so with five steps the footer connector is
        // hidden at layout position 4.
        if (holder.layoutPosition==getDefItemCount()-1){
            holder.getView<View>(R.id.view_item_footer).visibility= View.INVISIBLE;
        }else{
            holder.getView<View>(R.id.view_item_footer).visibility= View.VISIBLE;
        }


    }


    fun isEven(num: Int) = num % 2 == 0


}
