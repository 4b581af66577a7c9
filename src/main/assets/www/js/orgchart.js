// Plain stand-in for the org chart script the genealogy page loads: it lists the nodes as a nested tree.
var BALKANGraph = { normal: 0, ORIENTATION: 0, action: { none: 0 } };

function OrgChart(element, options) {
    var nodes = options.nodes || [];
    var binding = options.nodeBinding || {};

    function field(node, key) {
        var value = node[binding[key]];
        return value == null ? "" : String(value);
    }

    function children(pid) {
        var ul = document.createElement("ul");
        nodes.filter(function (n) { return (n.pid || null) == pid; }).forEach(function (n) {
            var li = document.createElement("li");
            if (field(n, "img_0")) {
                var img = document.createElement("img");
                img.src = field(n, "img_0");
                img.width = img.height = 40;
                li.appendChild(img);
            }
            var name = document.createElement("b");
            name.textContent = " " + field(n, "field_0");
            li.appendChild(name);
            var count = field(n, "field_number_children");
            li.appendChild(document.createTextNode(" " + field(n, "field_1") + (count && count != "0" ? " (" + count + ")" : "")));
            var sub = children(n.id);
            if (sub.childNodes.length) li.appendChild(sub);
            ul.appendChild(li);
        });
        return ul;
    }

    element.appendChild(children(null));
}

OrgChart.templates = { belinda: {} };
