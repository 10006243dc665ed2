package contract

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks a file of the given MIME type from the device's documents; the result is its content
 * URI, or null when the user backs out.
 */
class PickFileContract : ActivityResultContracts.GetContent()
