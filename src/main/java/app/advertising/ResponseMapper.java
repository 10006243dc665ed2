/*
 * Adapts one Kotlin Function1 to the apply and test methods this class implements. Each call
 * passes its argument through AdapterUtilsKt.invokeChecked, together with the stored function and
 * two label strings, and then casts the result. The int kind is fixed at construction and picks
 * the type that apply casts to, so one class serves many result types. A result of another type
 * makes the cast throw ClassCastException. A null result passes apply's casts unchanged.
 */
package app.advertising;

import kotlin.jvm.functions.Function1;

import Nb.e_2;
import Nb.x_2;

import Rb.f_2;
import Rb.g_2;

import java.util.List;

import ru.melrivel.app2.features.company.domain.entity.company.CompanyDetailRating;
import v2.AdapterUtilsKt;
import auth.login.models.CodeConfirmedEntity;
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData;
import ru.melrivel.app2.components.models.mailru.MailRuUser;
import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SberbankProfileResponse;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse;
import ru.melrivel.app2.components.network.apimodel.v4.resume.views.ApiV4ResumeViewsResponse;

import socialauth.SocialAuthData;
import socialauth.SocialAuthResponse;

public final class ResponseMapper implements f_2, g_2 {

    /**
     * Selects the cast in apply. Values with no case of their own, such as 7 or 16, fall through
     * to the default branch.
     */
    public final int kind;
    /**
     * The mapping called on every apply and test call. It is final, so it is never replaced after
     * construction.
     */
    public final Function1 function;

    /**
     * Parameters come function first and kind second, the reverse of the order the fields are
     * declared in.
     */
    public ResponseMapper(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Every case calls the same function in the same way and only the static cast differs. So
        // kind changes which ClassCastException can occur, not what is computed. For example, kind
        // 5 returns the result as a CodeConfirmedEntity and kind 22 returns it as a Boolean.
        switch (this.kind) {
            case 0:
                // Kinds 0, 4, 8 and 23 all cast to the raw List type, which only checks that the
                // result is some List, not what its elements are.
                return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 1:
                return (x_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 2:
                return (e_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 3:
                return (x_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 4:
                return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 5:
                return (CodeConfirmedEntity) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 6:
                return (MailRuUser) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 8:
                return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 9:
                return (CompanyDetailRating) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 10:
                return (e_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 11:
                return (ApiV4ResumeViewsResponse) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 12:
                return (x_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 13:
                return (ApiV4Region) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 14:
                return (wf.a_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 15:
                return (x_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 17:
                return (SocialAuthData) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 18:
                return (SocialAuthResponse) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 19:
                return (e_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 20:
                return (e_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 21:
                return (e_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 22:
                return (Boolean) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 23:
                return (List) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 24:
                return (Resume) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 25:
                return (ApiV4SberbankProfileResponse) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 26:
                return (ApiV4EditPartsResponse) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 27:
                return (SearchFilter) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            case 28:
                return (x_2) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            // Every kind without its own case lands here and is cast to ConfirmationResponseData.
            // That includes 7, 16, and any value above 28 or below 0.
            default:
                return (ConfirmationResponseData) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
        }
    }

    /**
     * Both branches make the same call, so kind has no effect here. The returned Boolean is
     * unboxed: a null result throws NullPointerException, and a non-Boolean result throws
     * ClassCastException.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 7:
                return (Boolean) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
            default:
                return (Boolean) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
