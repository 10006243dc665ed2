package paging

/** The Groupie group over paging 3's PagingData under the name the company feedbacks use: [PagingHelper]. */
typealias PagingDataAdapter<T> = PagingHelper<T>
