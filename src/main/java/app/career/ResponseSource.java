package app.career;

import datasource.DataSource;

import app.industry.IndustryItem;

/**
 * Data source of industry items.
 */
public interface ResponseSource extends DataSource<IndustryItem> {
}
