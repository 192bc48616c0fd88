// Stand-in for the shop's backend, which can't be had: an error answer, sent as the app's
// ErrorModel JSON {status, name, reason, action, message, stack} with status = the HTTP code.
package shopapi;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    final int status;
    final String reason;

    ApiError(int status, String reason, String message) {
        super(message);
        this.status = status;
        this.reason = reason;
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("name", switch (status) {
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 403 -> "Forbidden";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            case 409 -> "Conflict";
            case 412 -> "Precondition Failed";
            default -> "Error";
        });
        o.addProperty("reason", reason);
        o.add("action", JsonNull.INSTANCE);
        o.addProperty("message", getMessage());
        o.add("stack", JsonNull.INSTANCE);
        return o;
    }
}
