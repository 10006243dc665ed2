/*
 * Lists ThrowableItem rows in a RecyclerView and opens ThrowableActivity for a tapped row:
 * onBindViewHolder copies an item's texts, date and transactionId into a holder, and the holder's
 * click listener passes that id as the transaction_id extra.
 */
package app.throwable2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThrowableDetailsBinding
import app.lazy2.ThrowableItem
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableActivity
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableListFragment
import java.text.DateFormat

class ThrowableAdapter(val fragment: ThrowableListFragment) : RecyclerView.Adapter<ThrowableAdapter.ThrowableViewHolder>() {

    /**
     * Assigning this does not notify the RecyclerView, so rows refresh only after a notify call.
     */
    var throwables: List<ThrowableItem> = emptyList()

    override fun getItemCount(): Int {
        return throwables.size
    }

    override fun onBindViewHolder(holder: ThrowableViewHolder, position: Int) {
        val throwable = throwables[position]
        // Reset on every bind because holders are recycled; skipping it would open another row's
        // details.
        holder.transactionId = throwable.transactionId

        with(holder.binding) {
            title.text = throwable.title
            subtitle.text = throwable.subtitle
            message.text = throwable.message
            // Short date with medium time in the default locale, with a new formatter made on each
            // bind.
            date.text =
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(throwable.date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThrowableViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ThrowableDetailsBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.throwable_details, parent, false)
        )
        return ThrowableViewHolder(binding)
    }

    inner class ThrowableViewHolder(val binding: ThrowableDetailsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        // Here we store the Transaction id so if the user clicks on this object
        // we have the right Id that goes to the details page.
        @JvmField
        var transactionId: Long? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // A null id, as before any bind, leaves the click doing nothing.
            transactionId?.let {
                val context = fragment.requireActivity()
                val intent = Intent(context, ThrowableActivity::class.java)
                intent.putExtra("transaction_id", it)
                context.startActivity(intent)
            }
        }
    }
}
