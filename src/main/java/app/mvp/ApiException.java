/*
 * Carries a server-side rejection, made of its reject code and message, so BasePresenter can route
 * it to the view's Error callbacks instead of the generic Failure ones.
 */
package app.mvp;

public class ApiException extends Exception {

    private String rejCode;
    private String msg;

    public ApiException(String rejCode, String msg) {
        this.rejCode = rejCode;
        this.msg = msg;
    }

    public String getCode() {
        return rejCode;
    }


    public String getMsg() {
        return msg;
    }

}
