package fi.melrivia.areena.appui.adapter.sectionable

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil

/**
 * AsyncListDiffer that dispatches its list updates to the given adapter.
 */
class ModifiableAsyncListDiffer<T : Any>(
    adapter: RecyclerView.Adapter<*>,
    diffCallback: DiffUtil.ItemCallback<T>,
) : AsyncListDiffer<T>(
    AdapterListUpdateCallback(adapter),
    AsyncDifferConfig.Builder<T>(diffCallback).build()
)
