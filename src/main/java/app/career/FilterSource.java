package app.career;

import datasource.DataSource;

import profession.ProfessionsItem;

public interface FilterSource extends DataSource<ProfessionsItem> {
}
