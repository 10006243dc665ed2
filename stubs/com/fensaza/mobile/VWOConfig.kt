// Stand-in for the VWO A/B-testing SDK (renamed package com.fensaza.mobile, served by no registry): launch options (kept, unused).
package com.fensaza.mobile

class VWOConfig private constructor(val previewEnabled: Boolean, val userId: String?) {
    class Builder {
        private var previewEnabled = true
        private var userId: String? = null

        fun disablePreview(): Builder = apply { previewEnabled = false }

        fun userID(userId: String): Builder = apply { this.userId = userId }

        fun build(): VWOConfig = VWOConfig(previewEnabled, userId)
    }
}
