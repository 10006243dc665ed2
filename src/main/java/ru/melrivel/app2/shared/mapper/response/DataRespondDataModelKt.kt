/*
 * Maps a v4 API response to the data response, flattening its vacancy into a summary and deriving
 * one display status from the vacancy and response states.
 */
package ru.melrivel.app2.shared.mapper.response

import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.models.response.DataResponseVacancy
import ru.melrivel.app2.components.network.apimodel.v4.responses.response.ApiV4Response
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.shared.mapper.company.toDataModel
import ru.melrivel.app2.shared.mapper.resume.toDataModel

fun ApiV4Response.toDataModel():DataRespond{
    val company=this.vacancy?.company?.toDataModel();
    val vacancy=DataResponseVacancy(company,this.vacancy?.title,this.vacancy?.salary?.from,this.vacancy?.salary?.to,this.vacancy?.id);

    // Falls back to the creation time when lastModifiedAt is null; the raw, possibly null
    // lastModifiedAt is still passed separately as the last argument.
    val lastModifiedAt=this.lastModifiedAt ?: this.createdAt;
    val vacancyStatus=this.vacancy?.status;
    val responseStatus=this.status;

    // Branch order matters: a missing, deleted or unpublished vacancy decides the status before
    // the response's own state, so UNPUBLISHED with INTERVIEW gives Archived.
    val status=when{
        vacancyStatus==null ->{
            DataRespond.Status.Deleted
        }
        vacancyStatus==ApiV4Vacancy.Status.DELETED->{
            DataRespond.Status.Deleted;
        }
        vacancyStatus==ApiV4Vacancy.Status.UNPUBLISHED->{
            DataRespond.Status.Archived;
        }
        responseStatus==ApiV4Response.Status.INCOMING ->{
            DataRespond.Status.Viewed;
        }
        responseStatus==ApiV4Response.Status.INTERVIEW ->{
            DataRespond.Status.Invited;
        }
        responseStatus==ApiV4Response.Status.REJECTED->{
            DataRespond.Status.Rejected;
        }
        else ->{
            // Any response status not matched above ends here as Hidden.
            DataRespond.Status.Hidden;
        }
    }

    return DataRespond( this.id,vacancy,this.hasNew,lastModifiedAt,status,this.isAutoresponse,this.resume?.toDataModel(),false,this.lastModifiedAt);

}
