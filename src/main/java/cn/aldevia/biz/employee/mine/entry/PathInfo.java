/*
 * Holds one environment's title and its API and H5 base URLs; toString quotes all three and prints
 * null fields as null.
 */
package cn.aldevia.biz.employee.mine.entry;

public class PathInfo {
    public String title;
    public String apiBaseUrl;
    public String h5BaseUrl;



    @Override
    public String toString() {
        return "PathInfo{" +
                "title='" + title + '\'' +
                ", apiBaseUrl='" + apiBaseUrl + '\'' +
                ", h5BaseUrl='" + h5BaseUrl + '\'' +
                '}';
    }
}
