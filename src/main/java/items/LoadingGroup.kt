package items

import app.expand.LoadingItem
import com.xwray.groupie.Section

/** A group's place while the groups load: one loading row. */
class LoadingGroup : Section(listOf(LoadingItem()))
