/*
 * Request body holding the portfolio items to remove, sent as portfolioList.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

class ApiV3CvDeletePortfolioRequest(
    private val portfolioList: List<ApiV3CvDeleteItemRequest>
)
