// Stand-in for Yandex MapKit (not served by any registry): where a search manager looks (online, offline, both).
package com.yandex.mapkit.search;

public enum SearchManagerType { ONLINE, OFFLINE, COMBINED }
